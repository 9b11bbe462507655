package com.galtevex.app.market

import coroutines.b_2
import tg.f_2

interface MarketService {

    /**
     * This takes no parameters, and one call returns the whole app list.
     */
    @f_2("/bfbb/play/index.php")
    fun getApps(): b_2<List<AppMarket>>
}
