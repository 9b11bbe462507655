/*
 * Three singleton subtypes No, Unknown and Yes of an abstract Choice; none overrides equals, so
 * values compare by identity.
 */
package app.defaultbrowser;

public abstract class Choice {
    public static final class No
    extends Choice {
        public static final No INSTANCE = new No();
    }

    public static final class Unknown
    extends Choice {
        public static final Unknown INSTANCE = new Unknown();
    }

    public static final class Yes
    extends Choice {
        public static final Yes INSTANCE = new Yes();
    }

}
