// Stand-in for the cloud stream library's callback (com.oblatix.stream.EZStreamCallback); the stand-in client never calls it.
package com.oblatix.stream;

public interface EZStreamCallback {
}
