package net.obdatia.pingpong.util;

/**
 * Conversions between packet bytes, hex text and the signed 16-bit values (high byte first) the
 * cubes use.
 */
public class ByteUtil {

    /**
     * Each byte becomes two lower-case hex digits followed by one space, so results can be joined
     * and split on " ". {0x01, -1} gives "01 ff ".
     */
    public String byteArrayToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x ", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * One 4-byte point per index: speed, then steps, each high byte first.
     */
    public byte[] intToByte(int[] sps, int[] steps) {
        byte[] result = new byte[sps.length * 4];
        for (int i = 0; i < sps.length; i++) {
            result[i * 4] = (byte) (sps[i] >> 8);
            result[i * 4 + 1] = (byte) sps[i];
            result[i * 4 + 2] = (byte) (steps[i] >> 8);
            result[i * 4 + 3] = (byte) steps[i];
        }
        return result;
    }

    // Two bytes, high first, as a signed 16-bit value: {0xff, 0x00} gives -256.
    public int byteToInt(byte[] bytes) {
        return (bytes[0] << 8) | (bytes[1] & 0xff);
    }

    public int[] byteToInt(byte[] first, byte[] second) {
        return new int[]{byteToInt(first), byteToInt(second)};
    }

    /**
     * Space-separated hex tokens to bytes: "ff 0b" gives {-1, 0x0b}.
     */
    public byte[] stringToByte(String hex) {
        String[] tokens = hex.trim().split(" ");
        byte[] result = new byte[tokens.length];
        for (int i = 0; i < tokens.length; i++) {
            result[i] = (byte) Integer.parseInt(tokens[i], 16);
        }
        return result;
    }
}
