// Stand-in for Cicerone 5's commands (ru.terrakok.cicerone 5 is not served here).
package ru.terrakok.cicerone.commands;

/** Leaves the current screen. */
public class Back implements Command {}
