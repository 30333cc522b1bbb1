package component;

/** Type of BaseApplication's delegate field; nothing in the app sets or reads it. */
public interface AppComponent {
}
