package kd;

/**
 * The style a TemplateView applies to its native ad. The screens use the default style, which keeps
 * the template's own colours and text.
 */
public final class NativeTemplateStyle {
}
