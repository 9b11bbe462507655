package com.galtevex.ad

/** The stored ad settings, read as a property (`AdRepository.ad`) as the exit dialog reads them. */
val AdRepository.ad: AdSetting
    get() = getAd()
