/*
 * Provider that builds one of two objects on each get(), chosen by which constructor made it. The
 * constructor taking an OnboardingModule sets kind 0, and get() then pulls a
 * DefaultRoleBrowserDialog, a ViewFactory and a DefaultBrowserInfo from the three providers and
 * builds a PageLayoutManagerImpl from them. The other constructor sets kind 1, and get() hands the
 * four providers themselves, unresolved, to a new InjectedComponent. moduleOrProvider holds the
 * module in the first case and the fourth provider in the second.
 */
package app.onboarding;

import app.browser.DefaultBrowserInfo;
import app.component.InjectedComponent;
import app.defaultrole.DefaultRoleBrowserDialog;
import app.di.OnboardingModule;
import app.inject.DependencyProvider;
import app.pages.PageLayoutManagerImpl;
import app.pages.ViewFactory;

import je.a_2;

import od.c_2;

import ve.i_2;

public final class OnboardingProviderFactory implements c_2 {
    // Selects what get() builds: 0 builds the page layout manager, anything else the injected component
    public final int kind;
    public final a_2 firstProvider;
    public final a_2 secondProvider;
    public final a_2 thirdProvider;
    /**
     * Its real type depends on kind, so the casts in get() rely on the constructor that set it.
     */
    public final Object moduleOrProvider;

    /**
     * Sets kind 1; the DependencyProvider is kept as the fourth provider and cast to a_2 in get().
     */
    public OnboardingProviderFactory(a_2 firstProvider,
                                     a_2 secondProvider,
                                     a_2 thirdProvider,
                                     DependencyProvider fourthProvider) {
        this.kind = 1;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.moduleOrProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    OnboardingModule module = (OnboardingModule) this.moduleOrProvider;
                    // The providers are asked anew on every get(), so whether the parts are shared
                    // depends on those providers.
                    DefaultRoleBrowserDialog defaultRoleBrowserDialog = (DefaultRoleBrowserDialog) this.firstProvider.get();
                    ViewFactory onboardingPageBuilder = (ViewFactory) this.secondProvider.get();
                    DefaultBrowserInfo defaultBrowserDetector = (DefaultBrowserInfo) this.thirdProvider.get();
                    // Only dereferences the module, so a null module throws here; the manager is
                    // built directly, not through a module method.
                    module.getClass();
                    i_2.f(defaultRoleBrowserDialog, "defaultRoleBrowserDialog");
                    i_2.f(onboardingPageBuilder, "onboardingPageBuilder");
                    i_2.f(defaultBrowserDetector, "defaultBrowserDetector");
                    return new PageLayoutManagerImpl(defaultRoleBrowserDialog, onboardingPageBuilder, defaultBrowserDetector);
                }
            default:
                {
                    a_2 first = this.firstProvider;
                    a_2 second = this.secondProvider;
                    a_2 third = this.thirdProvider;
                    // This cast holds only when the DependencyProvider given to the kind 1
                    // constructor is an a_2.
                    a_2 fourth = (a_2) this.moduleOrProvider;
                    // A new component is made on every get(), each wrapping the same four
                    // providers.
                    return new InjectedComponent(first, second, third, fourth);
                }
        }
    }

    /**
     * Sets kind 0; browserDetectorProvider is stored as the third provider and resolved through
     * its get() when the manager is built.
     */
    public OnboardingProviderFactory(OnboardingModule module,
                                     a_2 dialogProvider,
                                     a_2 pageBuilderProvider,
                                     DependencyProvider browserDetectorProvider) {
        this.kind = 0;
        this.moduleOrProvider = module;
        this.firstProvider = dialogProvider;
        this.secondProvider = pageBuilderProvider;
        this.thirdProvider = browserDetectorProvider;
    }
}
