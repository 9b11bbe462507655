package model;

/** The rows a list of headers, footers and items shows; a ViewHolderDelegate binds one Item. */
public final class Items {
    private Items() {
    }

    /** One row's data, bound by a ViewHolderDelegate. */
    public interface Item {
    }
}
