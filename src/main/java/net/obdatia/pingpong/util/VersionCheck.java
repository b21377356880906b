package net.obdatia.pingpong.util;

public class VersionCheck {

    /**
     * True when latest (the server's) is newer than current. Dotted parts are compared as numbers
     * from the left; a missing part counts as 0.
     */
    public boolean versionCheck(String current, String latest) {
        String[] currentParts = current.split("\\.");
        String[] latestParts = latest.split("\\.");

        for (int i = 0; i < Math.max(currentParts.length, latestParts.length); i++) {
            int currentPart = i < currentParts.length ? Integer.parseInt(currentParts[i]) : 0;
            int latestPart = i < latestParts.length ? Integer.parseInt(latestParts[i]) : 0;

            if (currentPart != latestPart) {
                return latestPart > currentPart;
            }
        }
        return false;
    }
}
