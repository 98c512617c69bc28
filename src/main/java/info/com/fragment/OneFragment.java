package info.com.fragment;

/**
 * The published books tab.
 */
public class OneFragment extends BooksFragment {
    public OneFragment() {
        super("published");
    }
}
