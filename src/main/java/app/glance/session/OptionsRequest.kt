package app.glance.session

import android.os.Bundle

/** Request that hands a widget session the widget's new options (its sizes after a resize). */
class OptionsRequest(val options: Bundle?)
