package info.com.fragment;

/**
 * The upcoming books tab.
 */
public class TwoFragment extends BooksFragment {
    public TwoFragment() {
        super("upcoming");
    }
}
