package links;

/** The web and mail links of the settings; common.IntentLauncher opens them. */
public final class SupportLinks {
}
