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

    /** The same instance under the name the ea listeners return it by. */
    public static final Unit a = INSTANCE;
}
