package pl.wp.pocztao2.data.model.pojo

/**
 * The body of the API calls that carry no payload: Gson writes it as an empty JSON object.
 */
class EmptyBodyRequest
