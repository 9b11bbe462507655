package com.galtevex.app.global.rating;

import prompt.AppEnjoymentPromptEmitter;
import prompt.PromptTypeDecider;

/**
 * Built by ServiceProvider's id 1 from the app-enjoyment prompt's emitter and decider. No code of the
 * app observes with it or asks it anything yet: it only keeps the two it is made from.
 */
public final class AppEnjoymentAppCreationObserver {
    private final AppEnjoymentPromptEmitter appEnjoymentPromptEmitter;
    private final PromptTypeDecider promptTypeDecider;

    public AppEnjoymentAppCreationObserver(AppEnjoymentPromptEmitter appEnjoymentPromptEmitter, PromptTypeDecider promptTypeDecider) {
        this.appEnjoymentPromptEmitter = appEnjoymentPromptEmitter;
        this.promptTypeDecider = promptTypeDecider;
    }
}
