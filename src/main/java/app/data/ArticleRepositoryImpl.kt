package app.data

import app.network.BeaconApi
import app.repository.ArticleRepository

/** Articles from the beacon API. */
class ArticleRepositoryImpl(val api: BeaconApi) : ArticleRepository
