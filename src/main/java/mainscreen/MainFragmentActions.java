package mainscreen;

/** The main screen as the receiver of its button helpers. */
public interface MainFragmentActions {
}
