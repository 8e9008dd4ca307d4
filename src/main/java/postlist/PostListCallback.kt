package postlist

/** Told when the post list can't load. */
interface PostListCallback {
    fun handle()
}
