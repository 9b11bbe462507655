/*
 * Drives a default-browser prompt by turning each Origin the screen reports to onOrigin into
 * analytics pixels, a visibility flag on the settings store, one-shot events and a new UiState.
 * The detector is asked again on every call, so each result follows what the system reports at
 * that moment. createUiState maps the detector to a state, updateState posts that state or emits
 * Dismiss, and reportAnswer records the outcome and resets the prompt counter. Both LiveData
 * holders are written with setValue, so calls belong on the main thread.
 */
package app.defaultbrowser;

import analytics.AnalyticsEvent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.browser.DefaultBrowserInfo;
import app.settings.AppSettings;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import app.livedata.SingleLiveEvent;

import tracking.Pixel;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class DefaultBrowserViewModel
extends ViewModel {
    public final DefaultBrowserInfo defaultBrowserDetector;
    public final AppSettings installStore;
    /**
     * One-shot events for the screen: OpenUrl while prompting and Dismiss when the flow ends;
     * onOrigin writes these before uiState.
     */
    public final SingleLiveEvent<Event> events;
    public boolean instructionsShown;
    /**
     * Counts OpenUrl prompts since the last reportAnswer, which resets it to 0; onOrigin stops
     * prompting once it reaches 2.
     */
    public int promptCount;
    public final Pixel pixel;
    public final MutableLiveData<UiState> uiState;

    public DefaultBrowserViewModel(DefaultBrowserInfo defaultBrowserInfo, AppSettings appSettings, Pixel pixel) {
        this.defaultBrowserDetector = defaultBrowserInfo;
        this.pixel = pixel;
        this.installStore = appSettings;
        this.uiState = new MutableLiveData<>();
        this.events = new SingleLiveEvent<>();
        // Already default gives Hidden, another default browser gives Set, and no default gives
        // Unset without the instructions card.
        UiState initialState = defaultBrowserInfo.isDefaultBrowser() ? UiState.Hidden.INSTANCE : (defaultBrowserInfo.hasDefaultBrowser() ? UiState.Set.INSTANCE : new UiState.Unset(false));
        this.uiState.setValue(initialState);
    }

    /**
     * Returns null when this app is already default, Set when another browser is default, and
     * otherwise Unset, with the instructions card only for the Shown origin; updateState treats
     * null as the signal to dismiss.
     */
    public final UiState createUiState(Origin origin) {
        UiState uiState;
        if (this.defaultBrowserDetector.isDefaultBrowser()) {
            uiState = null;
        } else {
            uiState = this.defaultBrowserDetector.hasDefaultBrowser() ? UiState.Set.INSTANCE : new UiState.Unset(origin instanceof Origin.Shown);
        }
        return uiState;
    }

    /**
     * Records an answer code such as "d" or "jom" under dbo. When this app has become default it
     * also sends fo=true and marks the store visible; otherwise it marks the store not visible.
     */
    public final void reportAnswer(String string) {
        // Every answer ends the current prompt series, so the next Shown starts counting from 0
        // again.
        this.promptCount = 0;
        if (this.defaultBrowserDetector.isDefaultBrowser()) {
            this.installStore.setVisible(true);
            Map map = MapsKt.mapOf(new Pair<>("fo", "true"), new Pair<>("dbo", string));
            Pixel.DefaultImpls.fire(this.pixel, AnalyticsEvent.DEFAULT_BROWSER_SET, map, 4);
        } else {
            this.installStore.setVisible(false);
            Map map = MapsKt.mapOf(new Pair<>("dbo", string));
            Pixel.DefaultImpls.fire(this.pixel, AnalyticsEvent.DEFAULT_BROWSER_NOT_SET, map, 4);
        }
    }

    /**
     * Posts the new state unless createUiState returned null or forceDismiss is set; either of
     * those emits Dismiss instead and leaves uiState unchanged.
     */
    public final void updateState(Origin origin, boolean forceDismiss) {
        UiState newState = this.createUiState(origin);
        if (newState != null) {
            if (!forceDismiss) {
                this.uiState.setValue(newState);
                return;
            }
        }
        this.events.setValue(Event.Dismiss.INSTANCE);
    }

    /**
     * Shown while this app is not yet default and under the prompt limit is the only case that
     * skips reportAnswer; it opens the URL and keeps the dialog up.
     */
    public final void onOrigin(Origin origin) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        boolean isShown = origin instanceof Origin.Shown;
        boolean forceDismiss = false;
        if (isShown) {
            if (this.defaultBrowserDetector.isDefaultBrowser()) {
                this.reportAnswer("d");
            } else {
                // Worked example: the first Shown raises promptCount from 0 to 1 and opens the
                // URL, and the second raises it to 2. The third reports "jom", which resets the
                // count to 0, and forces Dismiss.
                int count = this.promptCount;
                if (count < 2) {
                    this.promptCount = count + 1;
                    this.events.setValue(new Event.OpenUrl(0));
                    Pixel.DefaultImpls.fire(this.pixel, AnalyticsEvent.ONBOARDING_DEFAULT_BROWSER_SELECTED_JUST_ONCE, null, 6);
                } else {
                    this.reportAnswer("jom");
                    forceDismiss = true;
                }
            }
            // When this app is already default, this reaches createUiState's null and dismisses;
            // otherwise it shows Set, or Unset with the instructions card.
            this.updateState(origin, forceDismiss);
        } else if (origin instanceof Origin.Selected) {
            this.reportAnswer("dd");
            this.updateState(origin, false);
        } else if (origin instanceof Origin.Exit) {
            this.reportAnswer("e");
            this.updateState(origin, false);
        } else if (origin instanceof Origin.Skipped) {
            this.reportAnswer("s");
            this.updateState(origin, false);
        }
    }

    public static abstract class Event {
        public static final class Close
        extends Event {
            public static final Close INSTANCE = new Close();
        }

        public static final class Dismiss
        extends Event {
            public static final Dismiss INSTANCE = new Dismiss();
        }

        public static final class OpenUrl
        extends Event {
            public final String url;

            public OpenUrl(int n) {
                this.url = "https://www.google.com";
            }

            public OpenUrl() {
                this(0);
            }
        }

    }

    public static abstract class Origin {
        public static final class Exit
        extends Origin {
            public static final Exit INSTANCE = new Exit();
        }

        public static final class Selected
        extends Origin {
            public static final Selected INSTANCE = new Selected();
        }

        public static final class Shown
        extends Origin {
            public static final Shown INSTANCE = new Shown();
        }

        public static final class Skipped
        extends Origin {
            public static final Skipped INSTANCE = new Skipped();
        }

    }

    public static abstract class UiState {
        public static final class Hidden
        extends UiState {
            public static final Hidden INSTANCE = new Hidden();
        }

        public static final class Set
        extends UiState {
            public static final Set INSTANCE = new Set();
        }

        /**
         * The only state that carries data; the flag is true just for states built from a Shown
         * origin.
         */
        public static final class Unset
        extends UiState {
            public final boolean showInstructionsCard;

            public Unset(boolean showInstructionsCard) {
                this.showInstructionsCard = showInstructionsCard;
            }

            public Unset() {
                this(false);
            }

            /**
             * Equal to itself or to any Unset with the same showInstructionsCard flag.
             */
            @Override
            public final boolean equals(Object object) {
                if (this != object) {
                    if (!(object instanceof Unset)) {
                        return false;
                    }
                    Unset unset = (Unset)object;
                    if (this.showInstructionsCard != unset.showInstructionsCard) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Gives 1 for true and 0 for false, which matches equals.
             */
            @Override
            public final int hashCode() {
                int value = this.showInstructionsCard ? 1 : 0;
                return value != 0 ? 1 : value;
            }

            @Override
            public final String toString() {
                return "DefaultBrowserDialogUI(showInstructionsCard=" + this.showInstructionsCard + ')';
            }
        }

    }

}
