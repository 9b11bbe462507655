package com.galtevex.app.market

import coroutines.b_2
import tg.f_2
import tg.t_2

interface SingleAppService {

    /**
     * packageName may be null. The call returns one AppMarket, not a list.
     */
    @f_2("/browser/play/app.php")
    fun getApps(@t_2("packageName") packageName: String?): b_2<AppMarket>

}
