/*
 * Pairs a byte buffer with the number of bytes in use.
 */
package app.stream.saver;

class DataChunk {
    byte[] data;
    int length;

    DataChunk(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }
}
