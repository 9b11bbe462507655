package com.galtevex.app.fire

/** The pixel of the app restarted in the foreground after its data were cleared; nothing fires it yet. */
class DataClearerForegroundAppRestartPixel
