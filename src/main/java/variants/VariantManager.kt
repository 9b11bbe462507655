package variants

/** The app's experiment variants; no variant is run yet. */
class VariantManager
