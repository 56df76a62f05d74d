// Stand-in for Cicerone 5's commands (ru.terrakok.cicerone 5 is not served here).
package ru.terrakok.cicerone.commands;

/** A navigation step that the navigator carries out. */
public interface Command {}
