package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend (this stand-in draws no legend; it can only be switched
 * off) and the form its entries take.
 */
public class Legend extends ComponentBase {
  public enum LegendForm {
    DEFAULT
  }
}
