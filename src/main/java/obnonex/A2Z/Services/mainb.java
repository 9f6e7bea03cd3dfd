package obnonex.A2Z.Services;

/**
 * Another screen of the app; it is not part of this program, and the modules here only name its type.
 */
public class mainb {
}
