package l6

class GetPageDetailsContinuation(
    val repository: WebviewRepository,
    val token: String,
    val pageId: String,
    val pageTitle: String
) {
    suspend operator fun invoke(): Any {
        val headers = repository.buildHeaderMap()
        // The page id is sent both as "include[]" and "page_id"; the title only when set
        val params = LinkedHashMap<String, String>()
        params["include[]"] = pageId
        params["page_id"] = pageId
        if (pageTitle.isNotEmpty()) {
            params["page_title"] = pageTitle
        }
        return repository.apiService.getPageDetails(
            token,
            headers,
            params
        )
    }
}
