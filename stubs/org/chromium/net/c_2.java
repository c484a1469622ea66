// Stand-in for the network stack's file-channel supplier used by file uploads: v opens the channel.
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c_2 {
    FileChannel v() throws IOException;
}
