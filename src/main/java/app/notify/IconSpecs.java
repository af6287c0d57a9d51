/*
 * Three shared SwitchTask constants, one per size, each built once from an integer.
 */
package app.notify;

import colorspace.SwitchTask;

public interface IconSpecs {

    SwitchTask smallSpec  = new SwitchTask(14);
    SwitchTask mediumSpec = new SwitchTask(15);
    SwitchTask largeSpec  = new SwitchTask(16);
}
