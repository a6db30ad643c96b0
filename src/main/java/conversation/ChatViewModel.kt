package conversation

/** Where the reply screen sends its replies: the beacon API. */
typealias ChatViewModel = app.network.BeaconApi
