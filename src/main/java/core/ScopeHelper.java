package core;

import k7.ViewHelper;

/** The profile screen's name for k7.ViewHelper. */
public class ScopeHelper extends ViewHelper {
}
