/*
 * Contract for reporting four edge bounds, top, right, bottom and left, as ints.
 */
package app.chips;

public interface ChipsDimensions {

    int getTopBound();

    int getRightBound();

    int getBottomBound();

    int getLeftBound();
}
