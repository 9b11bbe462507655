/*
 * Carries the feedback screen's exit events. Each form submission posts an ExitAndSubmitFeedback
 * holding the feedback text and an optional broken-site value into a SingleLiveEvent, which the
 * screen observes in order to leave and send the feedback. FeedbackAction is the base type for
 * events on this stream, and ExitAndSubmitFeedback builds toString, equals and hashCode from both
 * of its fields.
 */
package app.feedback;

import androidx.lifecycle.ViewModel;

import app.livedata.SingleLiveEvent;

import ve.i_2;

public final class FeedbackViewModel extends ViewModel {

    /**
     * Exposed as a public field so the screen can observe it directly; each setValue replaces the
     * value with a new action.
     */
    public final SingleLiveEvent<FeedbackAction> feedbackActions
            = new SingleLiveEvent<>();

    /**
     * The user sent the feedback form: the screen exits and submits the feedback. Nothing on the
     * feedback screen names a site, so brokenSite is null from there.
     */
    public void onFeedbackSubmitted(String feedback, String brokenSite) {
        // A new action object is built on every call, so two submissions with identical text are
        // still separate event instances.
        feedbackActions.setValue(new FeedbackAction.ExitAndSubmitFeedback(feedback, brokenSite));
    }

    public abstract static class FeedbackAction {
        public static final class ExitAndSubmitFeedback extends FeedbackAction {

            public final String feedback;
            public final String brokenSite;

            public ExitAndSubmitFeedback(String feedback, String brokenSite) {
                this.feedback = feedback;
                this.brokenSite = brokenSite;
            }

            @Override
            public String toString() {
                return "ExitAndSubmitFeedback(feedback=" + this.feedback + ", brokenSite="
                        + this.brokenSite + ')';
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof FeedbackAction.ExitAndSubmitFeedback)) {
                    return false;
                }
                FeedbackAction.ExitAndSubmitFeedback exitAndSubmitFeedback = (FeedbackAction.ExitAndSubmitFeedback) o;
                if (!i_2.a(this.feedback, exitAndSubmitFeedback.feedback))
                    return false;
                if (!i_2.a(this.brokenSite, exitAndSubmitFeedback.brokenSite))
                    return false;
                return true;
            }

            @Override
            public int hashCode() {
                // The hash starts from the feedback hash, multiplies it by 31 and adds the site
                // hash, with a null brokenSite adding 0. For example, feedback "ab" has hash
                // 97*31+98 = 3105, so with no site the result is 31*3105 = 96255.
                int result = this.feedback.hashCode();
                int n = 31;
                result = n * result + (this.brokenSite == null ? 0 : this.brokenSite.hashCode());
                return result;
            }
        }
    }
}
