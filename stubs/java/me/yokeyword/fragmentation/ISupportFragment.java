// Stand-in for Fragmentation (me.yokeyword.fragmentation, AndroidX line), which no registry serves: the type the app
// hands to start/loadRootFragment/showHideFragment, and the launch modes of start(fragment, launchMode).
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    int STANDARD = 0;
    /** start() pops back to an instance of the same class already in the stack instead of adding a new one. */
    int SINGLETASK = 2;
    /** The result code a fragment started for a result sets when it succeeded. */
    int RESULT_OK = -1;
}
