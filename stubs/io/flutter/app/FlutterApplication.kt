// Stand-in for the Flutter engine's application class.
package io.flutter.app

open class FlutterApplication : android.app.Application()
