package events

import observers.IndexedObserver

/** The change-icon screen's observer of its events: one of the screens' observers (IndexedObserver). */
typealias EventObserver = IndexedObserver

/** The location permissions screen's observer of its dialog commands: one of the screens' observers (IndexedObserver). */
typealias DialogEventObserver = IndexedObserver
