package metadata;

/**
 * A class's modality as its metadata writes it.
 */
public enum ProtoModality {
    FINAL,
    OPEN,
    ABSTRACT,
    SEALED
}
