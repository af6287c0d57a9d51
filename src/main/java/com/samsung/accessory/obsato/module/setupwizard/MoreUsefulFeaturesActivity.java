package com.samsung.accessory.obsato.module.setupwizard;

import app.receiver.ScreenHost;

/**
 * All behaviour comes from ScreenHost; this class adds nothing.
 */
public class MoreUsefulFeaturesActivity extends ScreenHost {}
