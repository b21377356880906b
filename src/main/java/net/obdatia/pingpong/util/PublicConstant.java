package net.obdatia.pingpong.util;

import java.util.UUID;

/**
 * The cube's UART service (the Nordic UART Service layout): the app writes commands to RX and
 * receives replies as notifications on TX.
 */
public class PublicConstant {

    public static final UUID UART_SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID UART_RX_Characteristic = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID UART_TX_Characteristic = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
}
