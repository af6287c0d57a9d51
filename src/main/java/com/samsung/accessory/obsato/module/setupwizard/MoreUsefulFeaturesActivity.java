package com.samsung.accessory.obsato.module.setupwizard;


/**
 * All behaviour comes from androidx.appcompat.app.AppCompatActivity; this class adds nothing.
 */
public class MoreUsefulFeaturesActivity extends androidx.appcompat.app.AppCompatActivity {}
