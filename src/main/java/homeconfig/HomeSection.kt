package homeconfig

/** Which side of the home screen a render puts forward. */
sealed class HomeSection

object HomeSectionAsk : HomeSection()

object HomeSectionNeutral : HomeSection()
