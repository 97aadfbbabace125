package app.chips;

/**
 * Marker interface with no members, used only as a type.
 */
public interface SnapshotTag {
}
