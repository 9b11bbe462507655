package providers;

import com.galtevex.app.statistics.api.RxBasedPixel;
import com.galtevex.app.statistics.api.RxPixelSender;

import tracking.Pixel;

/**
 * Dagger factory of the app's Pixel: pixels sent through the RxPixelSender it is given.
 */
public final class PixelFactory implements od.c_2<Pixel> {
    public final je.a_2<RxPixelSender> pixelSenderProvider;

    public PixelFactory(je.a_2<RxPixelSender> pixelSenderProvider) {
        this.pixelSenderProvider = pixelSenderProvider;
    }

    @Override
    public Pixel get() {
        return new RxBasedPixel(pixelSenderProvider.get());
    }
}
