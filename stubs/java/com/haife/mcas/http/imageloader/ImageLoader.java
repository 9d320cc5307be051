// Stand-in for the "MCAS" MVP framework (com.haife.mcas, an MVPArms-like module), which no registry serves:
// the image-loading strategy holder. The app only has it injected and calls none of its members; images are loaded
// through GlideArms.
package com.haife.mcas.http.imageloader;

public class ImageLoader {
}
