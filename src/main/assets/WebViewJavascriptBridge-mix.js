// The page's side of the game bridge, injected by NanFengGameActivity after each page load.
// The page calls gameBridge.call(name, args, callback); the app's object gameBridge_core takes
// (callId, name, argsJson) and answers with gameBridge.dispatchMessageFromNative(callId, json),
// json being the array of the callback's arguments. The activity joins the lines without newlines
// and drops whole-line comments: every statement ends with a semicolon.
(function () {
    if (window.gameBridge) {
        return;
    }
    var callbacks = {};
    var nextId = 1;
    window.gameBridge = {
        call: function (name, args, callback) {
            var callId = 'cb' + (nextId++);
            if (callback) {
                callbacks[callId] = callback;
            }
            window.gameBridge_core.callNative(callId, name, JSON.stringify(args || []));
        },
        dispatchMessageFromNative: function (callId, json) {
            var callback = callbacks[callId];
            delete callbacks[callId];
            if (callback) {
                callback.apply(null, JSON.parse(json));
            }
        }
    };
    var ready = document.createEvent('Events');
    ready.initEvent('gameBridgeReady', true, true);
    document.dispatchEvent(ready);
})();
