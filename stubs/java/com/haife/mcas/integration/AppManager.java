// Stand-in for the "MCAS" MVP framework (com.haife.mcas, an MVPArms-like module), which no registry serves:
// the app's activity manager. The app only has it injected and calls none of its members.
package com.haife.mcas.integration;

public class AppManager {
}
