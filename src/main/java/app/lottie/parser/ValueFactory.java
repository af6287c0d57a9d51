package app.lottie.parser;

import androidx.glance.appwidget.protobuf.m_2;

import q8.JsonValue;

/**
 * Builds one property value from parsed JSON. The caller supplies dpScale.
 */
public interface ValueFactory {
    Object create(JsonValue jsonValue, float dpScale) throws m_2;
}
