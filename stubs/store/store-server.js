// Stand-in for the store platforms the app talks to (KartRocket/OpenCart web store, WooCommerce v3
// REST API, Shopify storefront), serving the demo products of products.json on 127.0.0.1.
// Node built-ins only. Every route is served on both ports:
//   HTTP  127.0.0.1:$STORE_HTTP_PORT  (default 8480)
//   HTTPS 127.0.0.1:$STORE_HTTPS_PORT (default 8443), cert/key from $STORE_CERT/$STORE_KEY
//         (default ../../server/certs/store.crt and store.key; HTTPS is skipped when missing)
// KartRocket:
//   GET  /index.php?route=feed/web_api/product&key=<key>&id=<id> (or &productId=<id>) -> {"product":{...}}
//   GET  /index.php?route=checkout/cart&empty=1           empties the cart (cookie KRSESSID), HTML
//   POST /index.php?route=checkout/cart/addMultiple       form body payload={"products":[{product_id,quantity,option:{}}]}
//   GET  /index.php?route=checkout/cart                   the cart, HTML
//   GET  /index.php?route=checkout/checkout&mapp=1        checkout page, HTML form -> POST route=checkout/confirm
//   POST /index.php?route=checkout/confirm                keeps the order, 302 -> index.php?route=checkout/success&order_id=N
//   GET  /index.php?route=product/product&product_id=<id>, /my-account, /pages/<x>, /blog/<x>: HTML
//   Doubled slashes in paths are ignored (the app joins "<base>/" and "/index.php").
// WooCommerce v3 (consumer key/secret as Basic auth or as consumer_key/consumer_secret query):
//   GET  /wc-api/v3/products/<id>  -> {"product":{...}}
//   POST /wc-api/v3/orders         -> 201 {"order":{"id":N,"order_number":N,...}}, numbers from 1001 up
//   GET  /wc-api/v3/orders         -> {"orders":[...]}
// Shopify (for the Buy SDK stand-in):
//   GET  /shopify/products?collection=<categoryId>&page=<n>[&limit=<25>] -> {"products":[...]}
//   GET  /shopify/products/<id> -> {"product":{...}}; a product has product_id, id, title, handle,
//        body_html, vendor, available, images[{src}], options[{name,values}],
//        variants[{id,title,price,compare_at_price,available,option_values[{option_id,name,value}]}]
//   GET  /shopify/cart/<variantId>:<qty>,...  checkout page, HTML form -> POST /shopify/checkout.shopify.com/orders
//        -> 302 /shopify/checkout.shopify.com/orders/<n>/thank_you (the app's purchase pattern)
// Other: GET /images/<anything> -> a small solid-colour PNG; GET /orders.json -> every order kept;
//        GET /health -> {"status":"ok"}.
const http = require('http');
const https = require('https');
const fs = require('fs');
const path = require('path');
const zlib = require('zlib');

const data = JSON.parse(fs.readFileSync(process.env.STORE_DATA || path.join(__dirname, 'products.json'), 'utf8'));
const HOST = '127.0.0.1';
const HTTP_PORT = Number(process.env.STORE_HTTP_PORT || 8480);
const HTTPS_PORT = Number(process.env.STORE_HTTPS_PORT || 8443);
const certDir = path.join(__dirname, '..', '..', 'server', 'certs');
const CERT = process.env.STORE_CERT || path.join(certDir, 'store.crt');
const KEY = process.env.STORE_KEY || path.join(certDir, 'store.key');
const IMG = `http://${HOST}:${HTTP_PORT}/images/`;

const byId = new Map(data.products.map(p => [String(p.id), p]));
const carts = new Map();
const orders = [];
let nextOrder = 1001;

const rs = n => 'Rs.' + Number(n).toLocaleString('en-US', { minimumFractionDigits: 2, maximumFractionDigits: 2 });
const salePrice = p => (p.special === false ? p.price : p.special);
const esc = s => String(s).replace(/[&<>"]/g, c => ({ '&': '&amp;', '<': '&lt;', '>': '&gt;', '"': '&quot;' }[c]));
const page = (title, body) => `<!DOCTYPE html><html><head><meta charset="utf-8"><title>${esc(title)}</title></head>` +
  `<body><h1>${esc(title)}</h1>${body}</body></html>`;

/** KartRocket feed product. Gallery URLs carry the S3 host name as user info, because the app cuts each
 * URL at that name and puts "http://" before it; the request still goes to this server. */
function kartrocket(p) {
  return {
    id: p.id, name: esc(p.name), description: p.description, model: p.sku, sku: p.sku,
    price: rs(p.price), special: p.special === false ? false : rs(p.special),
    image: IMG + p.images[0], images: p.images.map(i => `http://kartrocket-mtp.s3.amazonaws.com@${HOST}:${HTTP_PORT}/images/${i}`),
    manufacturer: p.manufacturer, points: '0', reward: String(Math.round(salePrice(p) / 100)), quantity: String(p.quantity),
    attribute_groups: [{ name: 'Details', attribute: p.specs }],
    discounts: p.discounts.map(d => ({ quantity: String(d.quantity), price: rs(d.price) })),
    options: p.options.map((o, oi) => ({
      name: o.name, option_id: String(11 + oi), product_option_id: `${p.id}${oi + 1}`, required: o.required ? '1' : '0', type: o.type,
      option_value: o.values.map((v, vi) => ({
        name: v.name, image: '', option_value_id: `${oi + 1}${vi + 1}`, product_option_value_id: `${p.id}${oi + 1}${vi + 1}`,
        price_prefix: '+', quantity: String(p.quantity), price: v.price ? rs(v.price) : false })) })),
    href: `http://${HOST}:${HTTP_PORT}/index.php?route=product/product&product_id=${p.id}`,
  };
}

/** WooCommerce v3 product: the first select/radio option becomes the variations. */
function woo(p) {
  const opt = p.options.find(o => o.type !== 'checkbox');
  const cats = data.categories.filter(c => p.categories.includes(c.id)).map(c => c.name);
  return {
    id: Number(p.id), title: p.name, sku: p.sku, description: p.description, permalink: `http://${HOST}:${HTTP_PORT}/product/${p.handle}`,
    in_stock: p.quantity > 0, stock_quantity: p.quantity, categories: cats, rating_count: p.ratingCount, average_rating: p.averageRating.toFixed(2),
    featured_src: IMG + p.images[0], price: String(salePrice(p)), regular_price: String(p.price),
    images: p.images.map((i, n) => ({ id: n + 1, src: IMG + i, position: n })),
    related_ids: data.products.filter(q => q.id !== p.id && q.categories.some(c => p.categories.includes(c))).map(q => Number(q.id)),
    attributes: (opt ? [{ name: opt.name, slug: opt.name.toLowerCase(), position: 0, visible: true, variation: true, options: opt.values.map(v => v.name) }] : [])
      .concat(p.specs.map((s, n) => ({ name: s.name, slug: s.name.toLowerCase(), position: n + 1, visible: true, variation: false, options: [s.text] }))),
    variations: opt ? opt.values.map((v, vi) => ({
      id: Number(p.id) * 100 + vi + 1, sku: `${p.sku}-${v.name}`, regular_price: String(p.price), sale_price: String(salePrice(p)),
      in_stock: p.quantity > 0, attributes: [{ name: opt.name, slug: opt.name.toLowerCase(), option: v.name }] })) : [],
  };
}

/** Shopify product: one variant per value of the first select/radio option, else "Default Title". */
function shopify(p) {
  const opt = p.options.find(o => o.type !== 'checkbox');
  const values = opt ? opt.values.map(v => v.name) : ['Default Title'];
  const name = opt ? opt.name : 'Title';
  return {
    id: p.id, product_id: p.id, title: p.name, handle: p.handle, body_html: p.description, vendor: p.manufacturer,
    available: p.quantity > 0, images: p.images.map(i => ({ src: IMG + i })), options: [{ id: '1', name, values }],
    variants: values.map((v, vi) => ({
      id: String(Number(p.id) * 100 + vi + (opt ? 1 : 0)), product_id: p.id, title: v, price: String(salePrice(p).toFixed(2)),
      compare_at_price: String(p.price.toFixed(2)), available: p.quantity > 0, option_values: [{ option_id: '1', name, value: v }] })),
  };
}

/** A width x height PNG of one colour (RGB), made with zlib. */
function png(r, g, b, width = 64, height = 64) {
  const crcTable = Array.from({ length: 256 }, (_, n) => { let c = n; for (let k = 0; k < 8; k++) c = c & 1 ? 0xedb88320 ^ (c >>> 1) : c >>> 1; return c >>> 0; });
  const crc = buf => { let c = 0xffffffff; for (const x of buf) c = crcTable[(c ^ x) & 255] ^ (c >>> 8); return (c ^ 0xffffffff) >>> 0; };
  const chunk = (type, body) => {
    const len = Buffer.alloc(4); len.writeUInt32BE(body.length);
    const tb = Buffer.concat([Buffer.from(type), body]);
    const c = Buffer.alloc(4); c.writeUInt32BE(crc(tb));
    return Buffer.concat([len, tb, c]);
  };
  const ihdr = Buffer.alloc(13);
  ihdr.writeUInt32BE(width, 0); ihdr.writeUInt32BE(height, 4); ihdr[8] = 8; ihdr[9] = 2;
  const row = Buffer.alloc(1 + width * 3);
  for (let x = 0; x < width; x++) row.set([r, g, b], 1 + x * 3);
  const raw = Buffer.concat(Array(height).fill(row));
  return Buffer.concat([Buffer.from([137, 80, 78, 71, 13, 10, 26, 10]), chunk('IHDR', ihdr), chunk('IDAT', zlib.deflateSync(raw)), chunk('IEND', Buffer.alloc(0))]);
}

function send(res, status, body, type = 'application/json; charset=utf-8', extra = {}) {
  const buf = Buffer.isBuffer(body) ? body : Buffer.from(typeof body === 'string' ? body : JSON.stringify(body));
  res.writeHead(status, { 'Content-Type': type, 'Content-Length': buf.length, ...extra });
  res.end(buf);
}
const html = (res, title, body, extra) => send(res, 200, page(title, body), 'text/html; charset=utf-8', extra);
const redirect = (res, to) => { res.writeHead(302, { Location: to }); res.end(); };

/** The KartRocket cart of this browser (cookie KRSESSID), made when missing. */
function cartOf(req, res) {
  let id = (/KRSESSID=(\w+)/.exec(req.headers.cookie || '') || [])[1];
  if (!id) { id = Math.random().toString(36).slice(2); res.setHeader('Set-Cookie', `KRSESSID=${id}; Path=/`); }
  if (!carts.has(id)) carts.set(id, []);
  return { id, items: carts.get(id) };
}
function cartTable(items) {
  let total = 0;
  const rows = items.map(i => {
    const p = byId.get(String(i.product_id)); const price = p ? salePrice(p) : 0; total += price * Number(i.quantity);
    return `<tr><td>${esc(p ? p.name : i.product_id)}</td><td>${esc(Object.values(i.option || {}).join(', '))}</td>` +
      `<td>${esc(i.quantity)}</td><td>${rs(price * Number(i.quantity))}</td></tr>`;
  }).join('');
  return { total, table: `<table id="cart"><tr><th>Product</th><th>Options</th><th>Qty</th><th>Total</th></tr>${rows}</table><p id="total">Total: ${rs(total)}</p>` };
}

/** Parses payload=<json> whether or not the app URL-encoded it. */
function parsePayload(body) {
  const raw = body.replace(/^payload=/, '');
  try { return JSON.parse(raw); } catch (e) { return JSON.parse(decodeURIComponent(raw.replace(/\+/g, ' '))); }
}
function wooAuthorized(req, url) {
  const auth = (req.headers.authorization || '').replace(/^Basic /, '');
  const [user, pass] = Buffer.from(auth, 'base64').toString().split(':');
  const { consumerKey, consumerSecret } = data.woocommerce;
  return (user === consumerKey && pass === consumerSecret) ||
    (url.searchParams.get('consumer_key') === consumerKey && url.searchParams.get('consumer_secret') === consumerSecret);
}

function handle(req, res, body) {
  const url = new URL(req.url.replace(/\/{2,}/g, '/'), `http://${HOST}`);
  const p = url.pathname, q = url.searchParams, route = q.get('route');
  console.log(new Date().toISOString(), req.method, req.url);
  if (p === '/health') return send(res, 200, { status: 'ok' });
  if (p === '/orders.json') return send(res, 200, { orders });
  if (p.startsWith('/images/')) {
    let h = 7; for (const c of p) h = (h * 31 + c.charCodeAt(0)) >>> 0;
    return send(res, 200, png(64 + (h & 127), 64 + ((h >> 8) & 127), 64 + ((h >> 16) & 127)), 'image/png');
  }
  if (p === '/index.php' && route === 'feed/web_api/product') {
    if (q.get('key') !== data.kartrocket.key) return send(res, 401, { error: 'invalid key' });
    const prod = byId.get(q.get('id') || q.get('productId') || '');
    return prod ? send(res, 200, { product: kartrocket(prod) }) : send(res, 404, { error: 'product not found' });
  }
  if (p === '/index.php' && route === 'checkout/cart/addMultiple') {
    const cart = cartOf(req, res);
    try { cart.items.push(...parsePayload(body).products); } catch (e) { return send(res, 400, page('Bad cart payload', esc(e.message)), 'text/html'); }
    return html(res, 'Shopping Cart', cartTable(cart.items).table);
  }
  if (p === '/index.php' && route === 'checkout/cart') {
    const cart = cartOf(req, res);
    if (q.get('empty')) cart.items.length = 0;
    return html(res, 'Shopping Cart', cartTable(cart.items).table);
  }
  if (p === '/index.php' && route === 'checkout/checkout') {
    const t = cartTable(cartOf(req, res).items);
    return html(res, 'Checkout', t.table + '<form method="post" action="/index.php?route=checkout/confirm">' +
      '<input name="name" placeholder="Name"><input name="address" placeholder="Address">' +
      '<select name="payment"><option>Cash on Delivery</option></select><button id="confirm">Confirm Order</button></form>');
  }
  if (p === '/index.php' && route === 'checkout/confirm' && req.method === 'POST') {
    const cart = cartOf(req, res);
    const total = cartTable(cart.items).total;
    const order = { platform: 'KartRocket', order_number: nextOrder++, products: cart.items.splice(0), total, form: body };
    orders.push(order);
    return redirect(res, `/index.php?route=checkout/success&order_id=${order.order_number}`);
  }
  if (p === '/index.php' && route === 'checkout/success') {
    return html(res, 'Your order has been placed!', `<p>Order number: <span id="order">${esc(q.get('order_id') || '')}</span></p>`);
  }
  if (p === '/index.php' && route === 'product/product') {
    const prod = byId.get(q.get('product_id') || '');
    return prod ? html(res, prod.name, prod.description + `<p>${rs(salePrice(prod))}</p>`) : send(res, 404, page('Not found', ''), 'text/html');
  }
  let m;
  if ((m = /^\/wc-api\/v3\/products\/(\d+)$/.exec(p))) {
    if (!wooAuthorized(req, url)) return send(res, 401, { errors: [{ code: 'woocommerce_api_authentication_error', message: 'Consumer key is invalid' }] });
    const prod = byId.get(m[1]);
    return prod ? send(res, 200, { product: woo(prod) }) : send(res, 404, { errors: [{ code: 'woocommerce_api_invalid_product_id', message: 'Invalid product ID' }] });
  }
  if (p === '/wc-api/v3/orders') {
    if (!wooAuthorized(req, url)) return send(res, 401, { errors: [{ code: 'woocommerce_api_authentication_error', message: 'Consumer key is invalid' }] });
    if (req.method === 'GET') return send(res, 200, { orders: orders.filter(o => o.platform === 'WooCommerce').map(o => o.order) });
    let sent;
    try { sent = JSON.parse(body).order; } catch (e) { sent = null; }
    if (!sent || !Array.isArray(sent.line_items)) return send(res, 400, { errors: [{ code: 'woocommerce_api_missing_order_data', message: 'No order data specified' }] });
    const n = nextOrder++;
    const lines = sent.line_items.map((l, i) => {
      const prod = byId.get(String(l.product_id));
      const price = prod ? salePrice(prod) : 0;
      return { id: i + 1, product_id: Number(l.product_id), name: prod ? prod.name : '', quantity: Number(l.quantity), price: String(price), total: String(price * Number(l.quantity)), variations: l.variations || {} };
    });
    const order = { id: n, order_number: n, status: 'processing', created_at: new Date().toISOString(), currency: 'INR',
      total: String(lines.reduce((s, l) => s + Number(l.total), 0)), payment_details: sent.payment_details, billing_address: sent.billing_address,
      shipping_address: sent.shipping_address, shipping_lines: sent.shipping_lines, line_items: lines };
    orders.push({ platform: 'WooCommerce', order_number: n, order });
    return send(res, 201, { order });
  }
  if (p === '/shopify/products') {
    const coll = q.get('collection'), pg = Math.max(1, Number(q.get('page') || 1)), limit = Number(q.get('limit') || 25);
    const list = data.products.filter(x => !coll || x.categories.includes(coll)).slice((pg - 1) * limit, pg * limit);
    return send(res, 200, { products: list.map(shopify) });
  }
  if ((m = /^\/shopify\/products\/([^/]+)$/.exec(p))) {
    const prod = byId.get(m[1]);
    return prod ? send(res, 200, { product: shopify(prod) }) : send(res, 404, { errors: 'Not Found' });
  }
  if ((m = /^\/shopify\/cart\/([^/]*)$/.exec(p))) {
    const lines = m[1].split(',').filter(Boolean).map(s => s.split(':')).map(([v, n]) => {
      const prod = byId.get(String(Math.floor(Number(v) / 100)));
      return { variant_id: v, quantity: Number(n || 1), title: prod ? prod.name : v, price: prod ? salePrice(prod) : 0 };
    });
    const rows = lines.map(l => `<tr><td>${esc(l.title)}</td><td>${esc(l.variant_id)}</td><td>${l.quantity}</td><td>${rs(l.price * l.quantity)}</td></tr>`).join('');
    return html(res, 'Checkout', `<table id="cart">${rows}</table><form method="post" action="/shopify/checkout.shopify.com/orders">` +
      `<input type="hidden" name="lines" value="${esc(m[1])}"><button id="complete">Complete order</button></form>`);
  }
  if (p === '/shopify/checkout.shopify.com/orders' && req.method === 'POST') {
    const n = nextOrder++;
    orders.push({ platform: 'Shopify', order_number: n, form: body });
    return redirect(res, `/shopify/checkout.shopify.com/orders/${n}/thank_you`);
  }
  if ((m = /^\/shopify\/checkout\.shopify\.com\/orders\/(\d+)\/thank_you$/.exec(p))) {
    return html(res, 'Thank you for your purchase!', `<p>Order number: <span id="order">${m[1]}</span></p>`);
  }
  if (p === '/my-account' || p.startsWith('/pages/') || p.startsWith('/blog/') || p.startsWith('/product/')) {
    const title = p.split('/').pop().replace(/-/g, ' ') || 'my account';
    return html(res, title.charAt(0).toUpperCase() + title.slice(1), '<p>Darzeejaan demo store page.</p>');
  }
  return send(res, 404, page('Not found', esc(p)), 'text/html; charset=utf-8');
}

function app(req, res) {
  const chunks = [];
  req.on('data', c => chunks.push(c));
  req.on('end', () => {
    try { handle(req, res, Buffer.concat(chunks).toString('utf8')); } catch (e) { console.error(e); send(res, 500, { error: e.message }); }
  });
}

http.createServer(app).listen(HTTP_PORT, HOST, () => console.log(`store stand-in on http://${HOST}:${HTTP_PORT}/`));
if (fs.existsSync(CERT) && fs.existsSync(KEY)) {
  https.createServer({ cert: fs.readFileSync(CERT), key: fs.readFileSync(KEY) }, app)
    .listen(HTTPS_PORT, HOST, () => console.log(`store stand-in on https://${HOST}:${HTTPS_PORT}/`));
} else {
  console.warn(`no ${CERT} / ${KEY}: HTTPS port ${HTTPS_PORT} not started`);
}
