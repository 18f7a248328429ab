package f.k.l.e

/** What a reader hands to the host's share listener: an SDK article with its image, or a web article. */
class a private constructor(
    val title: String?,
    val issueName: String?,
    val publicationName: String?,
    val publicationId: Int,
    val issueId: Int,
    val articleId: Int,
    val listId: String?,
    val image: String?,
    val author: String?,
    val url: String?
) {
    constructor(
        title: String?, issueName: String?, publicationName: String?, publicationId: Int, issueId: Int,
        articleId: Int, listId: String?, image: String?
    ) : this(title, issueName, publicationName, publicationId, issueId, articleId, listId, image, null, null)

    constructor(
        title: String?, issueName: String?, publicationName: String?, publicationId: Int, issueId: Int,
        articleId: Int, listId: String?, author: String?, url: String?
    ) : this(title, issueName, publicationName, publicationId, issueId, articleId, listId, null, author, url)
}
