package runtime;

/**
 * The shared instance is created when the class loads.
 */
public final class Unit {
    public static final Unit INSTANCE;

    public final String toString() {
        return "kotlin.Unit";
    }

    static {
        Unit unit = new Unit();
        INSTANCE = unit;
    }
}
