package app.power;

public enum PowerMode {
    LOW_POWER,
    HIGH_SPEED
}
